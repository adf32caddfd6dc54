// Stand-in for Google data transport's Priority and its mapping from stored values (outside code).
package unnamed;

public enum PriorityMapper {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityMapper fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values()[value];
    }
}
