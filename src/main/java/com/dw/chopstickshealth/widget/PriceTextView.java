package com.dw.chopstickshealth.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A TextView that shows a price with two decimals, optionally after a currency symbol:
 * {@code parsePrice("12.5").showSymbol("￥")} shows "￥12.50". A null, empty or non-numeric price
 * shows 0.00.
 */
public class PriceTextView extends TextView {

    private String symbol = "";
    private BigDecimal price = BigDecimal.ZERO;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the price as text (for example "12.5") and shows it with two decimals.
     */
    public PriceTextView parsePrice(String priceText) {
        BigDecimal value = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(priceText)) {
            try {
                value = new BigDecimal(priceText.trim());
            } catch (NumberFormatException e) {
                value = BigDecimal.ZERO;
            }
        }
        price = value.setScale(2, RoundingMode.HALF_UP);
        render();
        return this;
    }

    /**
     * Shows {@code symbol} (for example "￥") in front of the price; null shows no symbol.
     */
    public PriceTextView showSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        render();
        return this;
    }

    private void render() {
        setText(symbol + price.toPlainString());
    }
}
