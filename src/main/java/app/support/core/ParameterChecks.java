package app.support.core;

final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }
}
