/*
 * Shared base for the flow states, a CellCallback with no members of its own.
 */
package app.flow;

public abstract class FlowState extends CellCallback {
}
