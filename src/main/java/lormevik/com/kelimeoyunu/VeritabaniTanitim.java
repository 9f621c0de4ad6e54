package lormevik.com.kelimeoyunu;

import android.content.Context;

/**
 * Whether the promo dialog has shown, kept like the best score in the bundled database
 * 'tanitim': the last row of table PUAN, column PUAN, 0 until it has shown.
 */
public class VeritabaniTanitim extends VeritabaniPuan {

    public VeritabaniTanitim(Context context) {
        super(context, "tanitim");
    }
}
