package flow;

/**
 * A cold stream of values, collected through a FlowCollector.
 */
public interface Flow {
}
