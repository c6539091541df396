package app.ui;

/**
 * Order of the discounts and price-increases lists: by name (0) or by date (1, the default). The
 * value is what the order-by system parameter stores.
 */
public enum ExchangeRateCompanion {
    NAME(0),
    DATE(1);

    private final int value;

    ExchangeRateCompanion(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
