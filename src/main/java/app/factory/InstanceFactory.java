package app.factory;

/**
 * Makes the instance a registry hands out.
 */
public interface InstanceFactory {
    Instance create(FactoryContext context);
}
