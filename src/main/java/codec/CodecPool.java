package codec;

/**
 * The codecs a transcode may share; a request gets a new pool when it has none.
 */
public class CodecPool {
}
