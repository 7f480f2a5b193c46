package c.b.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.b.a.l.l;

import java.util.Set;

public abstract class a_2 extends c.b.a.m.a_2 {
    @NonNull
    public abstract Set<Class<?>> d();

    /**
     * @return null unless a subclass supplies one
     */
    @Nullable
    public l.b_2 e() {
        return null;
    }
}
