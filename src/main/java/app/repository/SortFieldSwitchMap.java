package app.repository;

import com.garsanor.subx.vo.SortOrder;

// Maps SortOrder ordinals to the case labels used when switching on a sort field.
public abstract class SortFieldSwitchMap {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SortField;

    static {
        // Case labels start at 1, so a 0 entry means the constant has no mapping.
        int[] mapping = new int[SortOrder.values().length];
        // NoSuchFieldError is caught so that a missing constant just leaves its entry at 0.
        try {
            mapping[SortOrder.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortOrder.CYCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortOrder.PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$SortField = mapping;
    }
}
