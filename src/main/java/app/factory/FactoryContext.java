package app.factory;

/**
 * What a factory is given when it makes an instance.
 */
public class FactoryContext {
}
