package x6;

import android.content.Context;

import database.BaseDatabase;

/**
 * Makes the app's Room databases. c() names the database class and file; the builder's b() makes
 * the class's generated implementation (the class name with "_Impl" added, in the same package)
 * and opens the file in the app's database folder.
 */
public final class h_2 {

    private h_2() {
    }

    /** A builder for the database of class klass, stored in the file name. */
    public static <T> Builder<T> c(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    /** Makes and opens one database. */
    public static final class Builder<T> {

        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * Makes the generated implementation of the database class and opens its file. Fails when
         * there is no implementation, or when it is not a database.
         */
        public T b() {
            String packageName = klass.getPackage() == null ? "" : klass.getPackage().getName();
            String canonicalName = klass.getCanonicalName();
            // A nested database class Outer.Db is implemented by Outer_Db_Impl.
            String simpleName = packageName.isEmpty()
                    ? canonicalName
                    : canonicalName.substring(packageName.length() + 1);
            String implName = simpleName.replace('.', '_') + "_Impl";
            String fullName = packageName.isEmpty() ? implName : packageName + "." + implName;
            Object database;
            try {
                database = Class.forName(fullName, true, klass.getClassLoader())
                        .getDeclaredConstructor()
                        .newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName()
                        + ". " + implName + " does not exist", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create an instance of " + fullName, e);
            }
            if (!(database instanceof BaseDatabase)) {
                throw new IllegalArgumentException(fullName + " is not a Room database");
            }
            ((BaseDatabase) database).init(context, name);
            return klass.cast(database);
        }
    }
}
