package common;

/** Callback of a request that answers with text. */
public interface StringCallback {
    void back(String str);
}
