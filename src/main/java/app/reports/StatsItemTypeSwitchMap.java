package app.reports;

import com.garsanor.subx.vo.ItemType;

/**
 * Maps each ItemType ordinal to a case number from 1 to 5. A constant that is missing,
 * raising NoSuchFieldError, leaves its slot at 0 instead of failing class setup.
 */
public abstract class StatsItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$StatsItemType;

    static {
        int[] mapping = new int[ItemType.values().length];
        try {
            mapping[ItemType.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ItemType.PAYMENT_METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ItemType.LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ItemType.REGION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ItemType.CURRENCY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$garsanor$subx$vo$StatsItemType = mapping;
    }
}
