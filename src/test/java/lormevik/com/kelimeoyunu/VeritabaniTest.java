/*
 * Checks what the app writes to its bundled databases. The player name is stored in 'sorular' and
 * used in a game that runs out its four-minute clock. The high-score table lists Veritabani's rows
 * in score order.
 */
package lormevik.com.kelimeoyunu;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VeritabaniTest extends UygulamaTesti {

	@Test
	public void oyuncuAdiSaklanirVeDortDakikaBitenOyundaKaydedilir() {
		Menu menu = menuAc();
		OyuncuAdi ad = tikla(menu, R.id.btman, OyuncuAdi.class);
		EditText isim = ad.findViewById(R.id.etoyuncuismi);
		// yeniKullanici cleared OyuncuAdi.isim, so the field shows no hint on first open.
		assertNull(isim.getHint());
		isim.setText("Ayşe");
		ad.findViewById(R.id.bttamam).performClick();
		assertTrue(ad.isFinishing());

		// Tamam with the field empty keeps the old name and writes nothing.
		ad = tikla(menu, R.id.btman, OyuncuAdi.class);
		assertEquals("Ayşe", ((EditText) ad.findViewById(R.id.etoyuncuismi)).getHint().toString());
		ad.findViewById(R.id.bttamam).performClick();
		assertEquals("Ayşe", OyuncuAdi.isim);
		// Still one NAME row, so the empty Tamam added none.
		assertEquals(1, satirSayisi(ad, "sorular", "NAME"));

		MainActivity oyun = oyunAc(menu);
		assertEquals("Ayşe", yazi(oyun, R.id.tvisim));
		cevapla(oyun);
		tus(oyun, 13);
		// Submitting empty boxes is a wrong answer: 0 - 400 = -400.
		bekle(4000);
		assertEquals("-400", yazi(oyun, R.id.tvpuanfinal));
		bekle(240000);
		OyunBitti bitti = ac(oyun, OyunBitti.class);
		assertTrue(oyun.isFinishing());
		assertEquals("Ayşe", yazi(bitti, R.id.tvoyunbittiad));
		// The end screen shows 0 for the negative total.
		assertEquals("0", yazi(bitti, R.id.tvoyunbittiskor));
		assertEquals("00:01", yazi(bitti, R.id.tvoyunbittisure));
		// 0 only ties the best score, which is not written again.
		assertEquals(1, satirSayisi(bitti, "puan", "PUAN"));
	}

	@Test
	public void puanTablosuEnYuksekPuanlaBaslar() throws Exception {
		Veritabani db = new Veritabani(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.openDataBase();
		// Rows go in unsorted. The table must list them by score, highest first, ranked 1 to 3,
		// with each column a newline-ended list.
		db.isimpuanbilgisinikaydet("Ali", "300", "02:10");
		db.isimpuanbilgisinikaydet("Veli", "1200", "00:45");
		db.isimpuanbilgisinikaydet("Can", "50", "03:00");
		db.close();

		PuanTablosu tablo = tikla(menuAc(), R.id.btpuantablosu, PuanTablosu.class);
		assertEquals("1\n2\n3\n", yazi(tablo, R.id.tvrowid));
		assertEquals("Veli\nAli\nCan\n", yazi(tablo, R.id.tvad));
		assertEquals("1200\n300\n50\n", yazi(tablo, R.id.tvskor));
		assertEquals("00:45\n02:10\n03:00\n", yazi(tablo, R.id.tvpuansure));
	}
}
