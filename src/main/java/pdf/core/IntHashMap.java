/*
 * Maps int keys to int values by separate chaining in parallel arrays: buckets holds each chain's
 * first entry index (-1 for none), next links a chain, and hashCodes keeps each key's non-negative
 * hash. The arrays are created on the first insert unless a positive capacity is given, and they
 * grow by relinking every entry. get reports a missing key as Integer.MIN_VALUE, so a stored
 * MIN_VALUE looks absent; modCount counts changes.
 */
package pdf.core;

public final class IntHashMap {
    public int[] buckets;
    public int[] hashCodes;
    public int[] next;
    public int[] keys;
    public int[] values;
    public int count;
    public int freeList;
    public int freeCount;
    public int modCount;

    public IntHashMap() {
        this(0);
    }

    public static boolean isNoValue(int value) {
        return value == Integer.MIN_VALUE;
    }

    /**
     * Throws IllegalStateException if the key already exists; insert with noReplace false
     * overwrites instead.
     */
    public final void put(int key, int value) {
        this.insert(key, value, true);
    }

    public final int get(int key) {
        int index = this.findIndex(key);
        return index >= 0 ? this.values[index] : Integer.MIN_VALUE;
    }

    /**
     * Every bucket starts at -1, an empty chain, and the free list starts empty.
     */
    public final void allocate(int minSize) {
        int size = NumUtil.capacityFor(minSize);
        int[] newBuckets = new int[size];

        for (int i = 0; i < size; i++) {
            newBuckets[i] = -1;
        }

        this.buckets = newBuckets;
        this.hashCodes = new int[size];
        this.next = new int[size];
        this.keys = new int[size];
        this.values = new int[size];
        this.freeList = -1;
    }

    /**
     * The iterator starts before the first slot and records the current modCount.
     */
    public final EntryIterator entryIterator() {
        EntryIterator entryIterator = new EntryIterator(10, false);
        entryIterator.map = this;
        entryIterator.expectedModCount = this.modCount;
        entryIterator.index = -1;
        return entryIterator;
    }

    public final boolean containsValue(int value) {
        for (int i = 0; i < this.count; i++) {
            // Only slots with a non-negative stored hash are compared, scanning values linearly
            // without the buckets.
            if (this.hashCodes[i] >= 0 && this.values[i] == value) {
                return true;
            }
        }

        return false;
    }

    public final int findIndex(int key) {
        if (this.buckets != null) {
            // Clearing the sign bit keeps the bucket index non-negative; e.g. key -5 hashes to
            // 2147483643, bucket 4 of 7.
            int hash = key & Integer.MAX_VALUE;
            int index = this.buckets[hash % this.buckets.length];

            while (index >= 0) {
                if (this.hashCodes[index] != hash || this.keys[index] != key) {
                    index = this.next[index];
                    continue;
                }

                return index;
            }
        }

        return -1;
    }

    public final boolean containsKey(int key) {
        return this.findIndex(key) >= 0;
    }

    public final void insert(int key, int value, boolean noReplace) {
        if (this.buckets == null) {
            this.allocate(0);
        }

        int hash = key & Integer.MAX_VALUE;
        int index = hash % this.buckets.length;
        int entry = this.buckets[index];

        int slot;
        while (entry >= 0) {
            if (this.hashCodes[entry] == hash && this.keys[entry] == key) {
                // An existing key is an error under noReplace; otherwise only its value changes
                // and the chain stays as it is.
                if (noReplace) {
                    throw new IllegalStateException("A value with the specified key has already been added.");
                }

                this.values[entry] = value;
                ++this.modCount;
                return;
            }

            entry = this.next[entry];
        }

        if (this.freeCount > 0) {
            // reuse a freed slot
            slot = this.freeList;
            this.freeList = this.next[slot];
            --this.freeCount;
        } else {
            // When no slot is free and the arrays are full, capacity becomes capacityFor(count*2)
            // and entries are relinked from their stored hashes without rehashing keys.
            if (this.count == this.hashCodes.length) {
                // grow all arrays and rebuild the bucket chains
                int newSize = NumUtil.capacityFor(this.count << 1);
                int[] newBuckets = new int[newSize];

                for (int i = 0; i < newSize; i++) {
                    newBuckets[i] = -1;
                }

                int[] newHashCodes = new int[newSize];
                Checks.arrayCopy(this.hashCodes, 0, newHashCodes, 0, this.count);
                int[] newNext = new int[newSize];
                int[] newKeys = new int[newSize];
                Checks.arrayCopy(this.keys, 0, newKeys, 0, this.count);
                this.keys = newKeys;
                int[] newValues = new int[newSize];
                Checks.arrayCopy(this.values, 0, newValues, 0, this.count);
                this.values = newValues;

                for (int j = 0; j < this.count; j++) {
                    int bucket = newHashCodes[j] % newSize;
                    newNext[j] = newBuckets[bucket];
                    newBuckets[bucket] = j;
                }

                this.buckets = newBuckets;
                this.hashCodes = newHashCodes;
                this.next = newNext;
            }

            slot = this.count++;
        }

        // Recomputed because growth may have changed the bucket count; the new slot goes to the
        // head of its chain.
        index = hash % this.buckets.length;
        this.hashCodes[slot] = hash;
        this.next[slot] = this.buckets[index];
        this.keys[slot] = key;
        this.values[slot] = value;
        this.buckets[index] = slot;
        ++this.modCount;
    }

    public IntHashMap(int capacity) {
        // Zero leaves the arrays null until the first insert.
        Checks.checkNonNegative(capacity, "capacity");
        if (capacity > 0) {
            this.allocate(capacity);
        }

    }
}
