package lang;

public final class RuntimeHelpers {

    public static String stringPlus(String self, Object other) {
        return self + other;
    }
}
