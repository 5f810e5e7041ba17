/*
 * Robolectric tests of RegionNotice: it shows no toast on the first two calls and shows one on the
 * third, with text chosen by the default locale. decodeBase64 must decode UTF-8 and reject
 * malformed input. Expected texts come from decoding the constants with that same method.
 */
package com.zalvadex.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegionNoticeTest {

    private static final String TEXT2 = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
    private static final String TEXT3 = "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg";

    /**
     * Sets the default locale before any call, since the notice text depends on it. The assertNull
     * checks that calls one and two showed nothing.
     */
    private static String noticeOnThirdCall(Locale locale) {
        Locale.setDefault(locale);
        var context = RuntimeEnvironment.getApplication();
        RegionNotice.showRegionNotice(context);
        RegionNotice.showRegionNotice(context);
        assertNull(ShadowToast.getLatestToast());
        RegionNotice.showRegionNotice(context);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsNoticeFromThirdCall() {
        assertEquals(RegionNotice.decodeBase64(TEXT2), noticeOnThirdCall(Locale.US));
    }

    @Test
    public void showsRestrictedTextForRu() {
        assertEquals(RegionNotice.decodeBase64(TEXT3), noticeOnThirdCall(new Locale("ru", "RU")));
    }

    @Test
    public void decodesUtf8AndRejectsMalformed() {
        assertEquals("Gr\u00fc\u00dfe, \u043c\u0438\u0440", RegionNotice.decodeBase64("R3LDvMOfZSwg0LzQuNGA"));
        // A single Base64 character carries only six bits, too few for one byte, so decoding must
        // throw.
        assertThrows(IllegalArgumentException.class, () -> RegionNotice.decodeBase64("A"));
    }
}
