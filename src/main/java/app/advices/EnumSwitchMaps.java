package app.advices;

import com.garsanor.subx.vo.AdviceType;
import com.garsanor.subx.vo.Frequency;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Frequency;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$AdviceType;

    static {
        int[] frequencies = new int[Frequency.values().length];
        try {
            frequencies[Frequency.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[Frequency.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[Frequency.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[Frequency.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[Frequency.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$Frequency = frequencies;
        int[] adviceTypes = new int[AdviceType.values().length];
        try {
            adviceTypes[AdviceType.NEGATIVE_BALANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.HIGH_SPENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.LOW_REGION_SCORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.BETTER_PLAN_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.BETTER_REGION_AVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.TOO_MANY_PAYMENT_METHODS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.OTHER_SERVICES_AVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[AdviceType.TOO_MANY_SERVICES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$AdviceType = adviceTypes;
    }
}
