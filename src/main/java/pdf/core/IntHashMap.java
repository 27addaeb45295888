package pdf.core;

/**
 * Chained int-to-int hash map on parallel arrays; buckets holds the first entry index of each
 * chain, or -1.
 */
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

    /**
     * Integer.MIN_VALUE is what get returns for a missing key, so a stored MIN_VALUE cannot be
     * told apart from absence.
     */
    public static boolean isNoValue(int value) {
        return value == -2147483648;
    }

    public final void put(int key, int value) {
        this.insert(key, value, true);
    }

    public final int get(int key) {
        int num = this.findIndex(key);
        return num >= 0 ? this.values[num] : -2147483648;
    }

    public final void allocate(int minSize) {
        int num = NumUtil.capacityFor(minSize);
        int[] numArray = new int[num];

        for (int i = 0; i < num; i++) {
            numArray[i] = -1;
        }

        this.buckets = numArray;
        this.hashCodes = new int[num];
        this.next = new int[num];
        this.keys = new int[num];
        this.values = new int[num];
        this.freeList = -1;
    }

    public final EntryIterator entryIterator() {
        EntryIterator entryIterator = new EntryIterator(10, false);
        entryIterator.map = this;
        entryIterator.expectedModCount = this.modCount;
        entryIterator.index = -1;
        return entryIterator;
    }

    /**
     * Linear scan over all used slots; cost grows with count.
     */
    public final boolean containsValue(int value) {
        for (int i = 0; i < this.count; i++) {
            if (this.hashCodes[i] >= 0 && this.values[i] == value) {
                return true;
            }
        }

        return false;
    }

    public final int findIndex(int key) {
        if (this.buckets != null) {
            // Clears the sign bit so the modulo index is never negative: key -5 gives 2147483643.
            int numA = key & 2147483647;
            int index = this.buckets[numA % this.buckets.length];

            while (index >= 0) {
                if (this.hashCodes[index] != numA || this.keys[index] != key) {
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

    /**
     * When noReplace is true an existing key throws; put always passes true, so put never
     * overwrites.
     */
    public final void insert(int key, int value, boolean noReplace) {
        if (this.buckets == null) {
            this.allocate(0);
        }

        int numA = key & 2147483647;
        int index = numA % this.buckets.length;
        int numB = this.buckets[index];

        int k;
        while (numB >= 0) {
            if (this.hashCodes[numB] == numA && this.keys[numB] == key) {
                if (noReplace) {
                    throw new IllegalStateException("A value with the specified key has already been added.");
                }

                this.values[numB] = value;
                ++this.modCount;
                return;
            }

            k = this.next[numB];
            numB = k;
        }

        if (this.freeCount > 0) {
            // reuse a freed slot
            k = this.freeList;
            this.freeList = this.next[k];
            --this.freeCount;
        } else {
            if (this.count == this.hashCodes.length) {
                // grow all arrays and rebuild the bucket chains
                int num2 = NumUtil.capacityFor(this.count << 1);
                int[] numArray = new int[num2];

                for (int i = 0; i < num2; i++) {
                    numArray[i] = -1;
                }

                int[] numArray1 = new int[num2];
                Checks.arrayCopy(this.hashCodes, 0, numArray1, 0, this.count);
                int[] nextArray = new int[num2];
                int[] numArray2 = new int[num2];
                Checks.arrayCopy(this.keys, 0, numArray2, 0, this.count);
                this.keys = numArray2;
                int[] numArray3 = new int[num2];
                Checks.arrayCopy(this.values, 0, numArray3, 0, this.count);
                this.values = numArray3;

                for (int j = 0; j < this.count; j++) {
                    // Chains are rebuilt from the stored hash codes, so keys are not hashed again.
                    int jIndex = numArray1[j] % num2;
                    nextArray[j] = numArray[jIndex];
                    numArray[jIndex] = j;
                }

                this.buckets = numArray;
                this.hashCodes = numArray1;
                this.next = nextArray;
            }

            k = this.count++;
        }

        // The index is recomputed because buckets may have been replaced by the larger array
        // above.
        index = numA % this.buckets.length;
        this.hashCodes[k] = numA;
        this.next[k] = this.buckets[index];
        this.keys[k] = key;
        this.values[k] = value;
        this.buckets[index] = k;
        ++this.modCount;
    }

    /**
     * A capacity of 0 leaves the arrays null until the first insert allocates them.
     */
    public IntHashMap(int capacity) {
        Checks.checkNonNegative(capacity, "capacity");
        if (capacity > 0) {
            this.allocate(capacity);
        }

    }
}
