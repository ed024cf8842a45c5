package cache;

import java.security.MessageDigest;

/** A pooled digest for disk-cache keys. */
public final class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}
