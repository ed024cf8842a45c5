/*
 * Callback whose single method, back, is handed one string argument.
 */
package callback;

public interface BackListener {
    void back(String methodName);
}
