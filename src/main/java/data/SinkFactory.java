/*
 * Makes a Sink for data of the class it reports.
 */
package data;

public interface SinkFactory {
    Class getDataClass();

    Sink create(Object data);
}
