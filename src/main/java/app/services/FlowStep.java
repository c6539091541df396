package app.services;

/**
 * Step shown by the services dialog: service list, region, plans and the summary of the chosen plan.
 */
public enum FlowStep {
    SERVICES,
    REGIONS,
    CURRENCY,
    PLANS,
    PLAN,
    PLAN_LIST,
    SUMMARY
}
