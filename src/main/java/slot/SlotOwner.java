package slot;

/** Something that a wallpaper slot refers to. */
public interface SlotOwner {
}
