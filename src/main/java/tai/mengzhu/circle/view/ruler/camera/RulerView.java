package tai.mengzhu.circle.view.ruler.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler down the left edge at true size, from the display's vertical dpi: unit type 0 draws
 * centimetres in millimetre ticks, 1 inches in tenth-of-an-inch ticks; every tenth tick is long
 * and numbered, every fifth middle-sized.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    /** Pixels between two ticks: a millimetre (type 0) or a tenth of an inch (type 1). */
    public float getTickSpacing() {
        float ydpi = getResources().getDisplayMetrics().ydpi;
        // There are 25.4 mm to the inch. With a ydpi of 440 a millimetre tick is about 17.3 px and
        // a tenth-inch tick is 44 px.
        return unitType == 0 ? ydpi / 25.4f : ydpi / 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = getTickSpacing();
        float unit = spacing * 10;
        // Ticks run from the top edge down to and including the bottom edge.
        for (int i = 0; i * spacing <= getHeight(); i++) {
            float y = i * spacing;
            // Lengths are fractions of a ten-tick span: 0.6 for long ticks, 0.4 for middle ticks
            // and 0.25 for short ticks.
            float length = i % 10 == 0 ? unit * 0.6f : i % 5 == 0 ? unit * 0.4f : unit * 0.25f;
            canvas.drawLine(0, y, length, y, paint);
            // Tick 0 gets no number because the unit name sits there. The baseline drops a third
            // of the text size so the number centres on its tick.
            if (i % 10 == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / 10), length + spacing, y + paint.getTextSize() / 3, paint);
            }
        }
        canvas.drawText(unitType == 0 ? "cm" : "inch", unit, paint.getTextSize() * 1.5f, paint);
    }
}
