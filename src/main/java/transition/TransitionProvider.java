/*
 * Builds the ImageTransition for a load from its data source and whether it is the first resource.
 */
package transition;

public interface TransitionProvider {
    ImageTransition build(int dataSource, boolean isFirstResource);
}
