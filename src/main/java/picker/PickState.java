package picker;

/** The state of a pick in progress. */
public class PickState {
}
