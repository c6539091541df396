package app.services;

/**
 * Step shown by the services dialog: service list, region, plans and the summary of the chosen plan.
 */
public enum FlowStep {
    SERVICES,
    REGIONS,
    PLANS,
    SUMMARY;

    /** The same steps under the names that the stepper reads (back goes by ordinal). */
    public static final FlowStep CURRENCY = REGIONS;
    public static final FlowStep PLAN = PLANS;
    public static final FlowStep PLAN_LIST = SUMMARY;
}
