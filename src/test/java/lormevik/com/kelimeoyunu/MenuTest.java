/*
 * Checks the Menu that the launcher intent opens: its buttons and starting toggles, the promo
 * dialog that shows only once, and the buttons that open store pages or the help screen. Each test
 * builds a new Menu through menuAc. magazaAcar is the shared check that a click starts a view
 * intent for a given app's store page.
 */
package lormevik.com.kelimeoyunu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends UygulamaTesti {

	/**
	 * Clicks the view, then takes the next activity Menu started and expects a view intent whose
	 * data is the store page for the app id passed in.
	 */
	static void magazaAcar(Menu menu, View dugme, String uygulama) {
		dugme.performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + uygulama, intent.getDataString());
	}

	@Test
	public void menuBaslaticidanAcilir() {
		Menu menu = menuAc();
		int[] dugmeler = { R.id.tbSes, R.id.tbTitresim, R.id.btyenioyun, R.id.btpuantablosu, R.id.bthakkinda,
				R.id.btman, R.id.btpuantablosugp, R.id.butonkelimeduellosu, R.id.butonhadibakalim,
				R.id.butondengekulesi, R.id.button_sign_in };
		for (int id : dugmeler) {
			Button dugme = menu.findViewById(id);
			assertEquals(View.VISIBLE, dugme.getVisibility());
			assertFalse(dugme.getText().toString().isEmpty());
		}
		// ses and titresim are static fields on Menu, and both toggles start checked.
		assertTrue(Menu.ses.isChecked());
		assertTrue(Menu.titresim.isChecked());
	}

	@Test
	public void tanitimYalnizIlkAcilistaGosterilir() {
		Menu menu = menuAc();
		Dialog tanitim = ShadowDialog.getLatestDialog();
		assertTrue(tanitim.isShowing());
		// The dialog's own button also opens a store page.
		magazaAcar(menu, tanitim.findViewById(R.id.kelimeduellosu), "com.eukule.eukule");

		// A second launch in the same test shows no new dialog, so the latest dialog is still the
		// first one.
		menuAc();
		assertSame(tanitim, ShadowDialog.getLatestDialog());
	}

	@Test
	public void dugmelerMagazaVeYardimAcar() {
		Menu menu = menuAc();
		magazaAcar(menu, menu.findViewById(R.id.butonkelimeduellosu), "anagramturkce.eu.anagramturkce");
		magazaAcar(menu, menu.findViewById(R.id.butonhadibakalim), "hadibakalim.eu.hadibakalim");
		magazaAcar(menu, menu.findViewById(R.id.butondengekulesi), "com.eukule.eukule");

		NasilOynanir yardim = tikla(menu, R.id.bthakkinda, NasilOynanir.class);
		// The help text is the first child of the first child of the content frame.
		ViewGroup kaydirma = (ViewGroup) ((ViewGroup) yardim.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) kaydirma.getChildAt(0)).getText().toString().contains("HARF AL"));
	}
}
