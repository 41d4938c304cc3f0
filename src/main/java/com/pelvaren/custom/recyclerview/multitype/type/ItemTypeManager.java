package com.pelvaren.custom.recyclerview.multitype.type;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The registrations of an adapter, in order; a view type is an index into it.
 */
public final class ItemTypeManager {

    private final List<ItemType<?>> types = new ArrayList<>();

    public void add(@NonNull ItemType<?> type) {
        types.add(type);
    }

    public ItemType<?> get(int index) {
        return types.get(index);
    }

    public int size() {
        return types.size();
    }

    /**
     * Iterates the registrations; its remove() drops one.
     */
    @NonNull
    public Iterator<ItemType<?>> iterator() {
        return types.iterator();
    }

    /**
     * The index of the first registration of exactly this class; failing that, of the first one
     * whose class is a supertype of it; -1 if none.
     */
    public int firstIndexOf(@NonNull Class<?> clazz) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getClazz() == clazz) {
                return i;
            }
        }
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getClazz().isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }
}
