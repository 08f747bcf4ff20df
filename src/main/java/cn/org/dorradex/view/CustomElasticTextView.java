/*
 * Text view that shrinks its font, in pixels, when the trimmed text is wider than the measured
 * width minus padding.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomElasticTextView extends AppCompatTextView {

    /**
     * Width from the last onMeasure spec, which is 0 before the first measure.
     */
    private int measureWidth;

    public CustomElasticTextView(Context context) {
        super(context);
    }

    public CustomElasticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomElasticTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当重绘填充文本时
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String content = getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            TextPaint mTextPaint = getPaint();
            //原来文本的大小
            float mTextSize = mTextPaint.getTextSize();
            //文本内容长度
            float mContentWidth = mTextPaint.measureText(content);
            //控件实际展示的内容长度
            int displayWidth = measureWidth - getPaddingLeft() - getPaddingRight();
            //如果文本内容长度大于控件可展示的长度
            if (mContentWidth > displayWidth) {
                // Scales the size by display width over content width: a 40 px font whose text
                // measures 400 px in a 300 px area becomes 30 px. The size is never raised again
                // when the text gets shorter.
                float scale = (mTextSize) / mContentWidth;
                // 将字号根据拉伸比例设置,注意：setTextSize单位是px
                setTextSize(TypedValue.COMPLEX_UNIT_PX, displayWidth * scale);
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec size, the width offered by the parent, not the measured result.
        measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    }
}
