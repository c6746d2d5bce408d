/*
 * Places a popup at a fixed packed offset from its anchor rectangle. x lives in the high 32 bits
 * and y in the low 32 bits.
 */
package contextmenu;

import popup.PositionProvider;

import geometry.OffsetHelper;

import app.captcha.ui.CaptchaScreens;

public final class OffsetPositionProvider implements PositionProvider {
    public final long offset;

    public OffsetPositionProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(X0.i_2 intRect, long areaSize, X0.k_2 layoutDirection, long popupSize) {
        // Example: with x = 10, y = 20 and the rectangle at (100, 50), the raw position is (110,
        // 70) before adjustment.
        int i = intRect.a + ((int) (this.offset >> 32));
        // The horizontal position is adjusted against the popup and area widths and honours the
        // layout direction. The vertical call always passes true.
        int computeOffset = CaptchaScreens.computeOffset(i, (int) (popupSize >> 32), (int) (areaSize >> 32), layoutDirection == X0.k_2.Ltr);
        int i2 = intRect.b + ((int) (this.offset & 4294967295L));
        return OffsetHelper.pack(computeOffset, CaptchaScreens.computeOffset(i2, (int) (popupSize & 4294967295L), (int) (areaSize & 4294967295L), true));
    }
}
