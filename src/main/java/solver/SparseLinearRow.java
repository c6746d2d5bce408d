/*
 * Holds a row's nonzero coefficients in slots of three parallel arrays: indices gives a slot's
 * variable id, values gives its coefficient and nextIndices gives the next slot. The chain starts
 * at head, and inserts keep it in ascending id order. Slots are handed out past last until the
 * arrays first fill; after that a freed slot is reused, and capacity doubles when none is free.
 * Inserts and removals adjust the variable's usage count and its registration with the owning row.
 * The i1.a_2 overrides cast to the second constructor's i1 types; add, get, getVariable, put and
 * remove use the first constructor's types.
 */
package solver;

import C0.v0_2;

import M1.n_2;

import R0.r_2;

import i1.h_2;

import java.util.Arrays;

/**
 * Sparse row of variable coefficients kept as a linked list over parallel arrays.
 * Variant 0 works on this package's variables, variant 1 on the i1 variables.
 */
public final class SparseLinearRow implements i1.a_2 {
    /**
     * 0 for the Row/v0_2 constructor and 1 for the i1.b_2/n_2 one; clear and toString switch on it
     * to cast cache to the matching type.
     */
    public final int variant;
    /**
     * Number of live entries; list walks stop after this many nodes as well as at a -1 link.
     */
    public int currentSize;
    /**
     * Current array capacity, starting at 8 and doubled each time no slot is free.
     */
    public int rowSize;
    /**
     * Variable id for each slot; remove and a store -1 there to mark the slot free.
     */
    public int[] indices;
    /**
     * Slot of the next entry in id order, or -1 at the end of the list.
     */
    public int[] nextIndices;
    public float[] values;
    /**
     * First slot of the list, or -1 when the row is empty; inserts take slot 0 whenever it is -1.
     */
    public int head;
    /**
     * Before filledOnce is set, this is the highest slot handed out so far; afterwards it is a
     * slot to try first, which removals point at the slot they just freed.
     */
    public int last;
    /**
     * False while new slots are handed out in order past last; it becomes true once last or the
     * entry count reaches capacity, and inserts then look for freed slots.
     */
    public boolean filledOnce;
    /**
     * Owning row, passed to variables when they join or leave this row.
     */
    public final Object row;
    /**
     * Holder whose d array maps a variable id to its variable object; lookups by position, clear
     * and toString read it.
     */
    public final Object cache;

    /**
     * Creates an empty variant 0 row with eight slots, for use with add, put, get, getVariable and
     * remove.
     */
    public SparseLinearRow(Row row, v0_2 cache) {
        variant = 0;
        currentSize = 0;
        rowSize = 8;
        indices = new int[8];
        nextIndices = new int[8];
        values = new float[8];
        head = -1;
        last = -1;
        filledOnce = false;
        this.row = row;
        this.cache = cache;
    }

    /**
     * Removes the variable's entry and returns its coefficient, or 0 if it is absent or the row is
     * empty. The walk tracks the previous slot so the node can be unlinked, and when removeFromRow
     * is true the variable is also told through b to drop this row. The slot is then marked -1
     * and, once filledOnce is set, stored in last so the next insert tries it first.
     */
    @Override
    public float a(h_2 variable, boolean removeFromRow) {
        int current = this.head;
        if (current == -1) {
            return 0.0F;
        }
        int i = 0;
        int previous = -1;
        int next;
        for (; current != -1 && i < currentSize; current = next) {
            if (indices[current] == variable.b) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    int[] links = this.nextIndices;
                    links[previous] = links[current];
                }
                if (removeFromRow) {
                    variable.b((i1.b_2) row);
                }
                // Usage count and entry count each drop by one, matching the increments made on
                // insert.
                variable.k--;
                currentSize--;
                indices[current] = -1;
                if (this.filledOnce) {
                    last = current;
                }
                return values[current];
            }
            next = this.nextIndices[current];
            i++;
            previous = current;
        }
        return 0.0F;
    }

    /**
     * Entry count; both variants return the same value.
     */
    @Override
    public final int b() {
        switch (variant) {
            case 0:
                return currentSize;
            default:
                return currentSize;
        }
    }

    /**
     * Returns the variable at position index in id order by walking the list and looking its id up
     * in the cache's d array; the result is null when index is negative or not below the entry
     * count.
     */
    @Override
    public h_2 c(int index) {
        int current = this.head;
        int i = 0;
        for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
            if (i == index) {
                return ((h_2[]) ((n_2) cache).d)[indices[current]];
            }
        }
        return null;
    }

    /**
     * Detaches each listed variable found in the cache from this row, then resets head, last,
     * filledOnce and the count, so the next insert starts at slot 0. The arrays keep their
     * capacity and old contents.
     */
    @Override
    public final void clear() {
        switch (variant) {
            case 0: {
                int current = this.head;
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    Variable variable = ((Variable[]) ((v0_2) cache).d)[indices[current]];
                    if (variable != null) {
                        variable.removeFromRow((Row) row);
                    }
                }
                this.head = -1;
                last = -1;
                this.filledOnce = false;
                currentSize = 0;
                return;
            }
            default: {
                int current = this.head;
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    h_2 variable = ((h_2[]) ((n_2) cache).d)[indices[current]];
                    if (variable != null) {
                        variable.b((i1.b_2) row);
                    }
                }
                this.head = -1;
                last = -1;
                this.filledOnce = false;
                currentSize = 0;
                return;
            }
        }
    }

    /**
     * Negates each coefficient in place; ids and links are left as they are.
     */
    @Override
    public final void d() {
        switch (variant) {
            case 0: {
                int current = this.head;
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    values[current] *= -1.0F;
                }
                return;
            }
            default: {
                int current = this.head;
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    values[current] *= -1.0F;
                }
                return;
            }
        }
    }

    /**
     * Coefficient at position index in list order, or 0 when index is out of range.
     */
    @Override
    public final float e(int index) {
        switch (variant) {
            case 0: {
                int current = this.head;
                int i = 0;
                float value;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    if (i == index) {
                        value = this.values[current];
                        return value;
                    }
                }
                value = 0.0F;
                return value;
            }
            default: {
                int current = this.head;
                int i = 0;
                float value;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    if (i == index) {
                        value = this.values[current];
                        return value;
                    }
                }
                value = 0.0F;
                return value;
            }
        }
    }

    /**
     * True when an entry with the variable's id is in the list; an empty row answers false at
     * once.
     */
    @Override
    public boolean f(h_2 variable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        int i = 0;
        for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
            if (indices[current] == variable.b) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the variable's coefficient. A value of 0 removes the entry through a with removeFromRow
     * true, and an existing entry is overwritten without changing any counts. Otherwise a slot is
     * picked and linked in id order, and the variable is registered with the row.
     */
    @Override
    public void g(h_2 variable, float value) {
        if (value == 0.0F) {
            a(variable, true);
            return;
        }
        int current = this.head;
        i1.b_2 arrayRow = (i1.b_2) this.row;
        // Empty list: slot 0 becomes the only node, whatever last holds.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.indices[0] = variable.b;
            this.nextIndices[0] = -1;
            variable.k++;
            variable.a(arrayRow);
            this.currentSize++;
            if (!this.filledOnce) {
                int newLast = ++last;
                int[] indexArray = this.indices;
                if (newLast >= indexArray.length) {
                    this.filledOnce = true;
                    last = indexArray.length - 1;
                }
            }
            return;
        }
        // Walks the whole list, stopping on a matching id and otherwise remembering the last node
        // with a smaller id, which the new node will follow. With ids 2, 5 and 9 and a new id 7,
        // previous ends at the slot holding 5.
        int i = 0;
        int previous = -1;
        for (; current != -1 && i < this.currentSize; current = this.nextIndices[current], i++) {
            int currentId = this.indices[current];
            int id = variable.b;
            if (currentId == id) {
                this.values[current] = value;
                return;
            }
            if (currentId < id) {
                previous = current;
            }
        }
        // Picks a slot: last + 1 while slots are handed out in order; after filledOnce, last
        // itself if it is marked free, else capacity as a marker meaning none found yet.
        int index = last;
        int nextIndex = index + 1;
        if (this.filledOnce) {
            int[] indexArray = this.indices;
            if (indexArray[index] != -1) {
                index = indexArray.length;
            }
        } else {
            index = nextIndex;
        }
        int[] indexArray = this.indices;
        // Reuse a free slot if there is one, otherwise grow the arrays.
        if (index >= indexArray.length && this.currentSize < indexArray.length) {
            // Runs only when the entry count is below capacity, and takes the lowest slot marked
            // -1.
            int slot = 0;
            while (true) {
                int[] searchArray = this.indices;
                if (slot >= searchArray.length) {
                    break;
                }
                if (searchArray[slot] == -1) {
                    index = slot;
                    break;
                }
                slot++;
            }
        }
        int[] sizedArray = this.indices;
        // Still no slot, so capacity doubles and the first new slot is used. With 8 slots all
        // taken, index becomes 8, rowSize 16 and last 7, and the increment below moves last to 8.
        if (index >= sizedArray.length) {
            index = sizedArray.length;
            int newSize = rowSize *= 2;
            this.filledOnce = false;
            last = index - 1;
            this.values = Arrays.copyOf(this.values, newSize);
            this.indices = Arrays.copyOf(this.indices, rowSize);
            this.nextIndices = Arrays.copyOf(this.nextIndices, rowSize);
        }
        this.indices[index] = variable.b;
        this.values[index] = value;
        // Links the node after previous, or at the head when every existing id is larger.
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[index] = links[previous];
            links[previous] = index;
        } else {
            this.nextIndices[index] = this.head;
            this.head = index;
        }
        // Bumps the variable's usage count and registers it with this row.
        variable.k++;
        variable.a(arrayRow);
        int size = ++this.currentSize;
        if (!this.filledOnce) {
            last++;
        }
        int[] finalArray = this.indices;
        // Reaching capacity switches the next insert to free-slot mode, and last is capped at the
        // final slot.
        if (size >= finalArray.length) {
            this.filledOnce = true;
        }
        if (last >= finalArray.length) {
            this.filledOnce = true;
            last = finalArray.length - 1;
        }
    }

    /**
     * Coefficient of the variable, or 0 when it has no entry.
     */
    @Override
    public float h(h_2 variable) {
        int current = this.head;
        int i = 0;
        for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
            if (indices[current] == variable.b) {
                return values[current];
            }
        }
        return 0.0F;
    }

    /**
     * Substitutes a definition into this row. It reads the coefficient amount of definition.a,
     * removes that entry, adds amount times each coefficient of definition.d through j, and
     * returns amount. Example: amount 2, with definition.d holding y:3 and z:-1, adds 6 to y and
     * -2 to z. If definition.a is absent, amount is 0, so each product of a finite coefficient
     * falls in j's skip band.
     */
    @Override
    public float i(i1.b_2 definition, boolean removeFromRow) {
        float amount = h(definition.a);
        a(definition.a, removeFromRow);
        i1.a_2 variables = definition.d;
        int count = variables.b();
        for (int i = 0; i < count; i++) {
            h_2 variable = variables.c(i);
            j(variable, variables.h(variable) * amount, removeFromRow);
        }
        return amount;
    }

    /**
     * Adds value to the variable's coefficient. Values within 0.001 of zero are ignored, and a new
     * variable is inserted as in g. An existing entry is summed, and a sum inside that band is
     * snapped to 0 and the entry unlinked.
     */
    @Override
    public void j(h_2 variable, float value, boolean removeFromRow) {
        if (value > -0.001F && value < 0.001F) {
            return;
        }
        int current = this.head;
        i1.b_2 arrayRow = (i1.b_2) this.row;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.indices[0] = variable.b;
            this.nextIndices[0] = -1;
            variable.k++;
            variable.a(arrayRow);
            this.currentSize++;
            if (!this.filledOnce) {
                int newLast = ++last;
                int[] indexArray = this.indices;
                if (newLast >= indexArray.length) {
                    this.filledOnce = true;
                    last = indexArray.length - 1;
                }
            }
            return;
        }
        int i = 0;
        int previous = -1;
        for (; current != -1 && i < this.currentSize; current = this.nextIndices[current], i++) {
            int currentId = this.indices[current];
            int id = variable.b;
            if (currentId == id) {
                float[] valueArray = this.values;
                float sum = valueArray[current] + value;
                // Example: a stored 0.5 plus -0.4995 gives 0.0005, which snaps to 0, so the entry
                // is dropped.
                if (sum > -0.001F && sum < 0.001F) {
                    sum = 0.0F;
                }
                valueArray[current] = sum;
                if (sum == 0.0F) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        int[] links = this.nextIndices;
                        links[previous] = links[current];
                    }
                    if (removeFromRow) {
                        variable.b(arrayRow);
                    }
                    // With filledOnce set, last is pointed at the unlinked slot.
                    if (this.filledOnce) {
                        last = current;
                    }
                    variable.k--;
                    this.currentSize--;
                }
                return;
            }
            if (currentId < id) {
                previous = current;
            }
        }
        // Slot choice, the free-slot scan and growth follow the same steps as in g.
        int index = last;
        int nextIndex = index + 1;
        if (this.filledOnce) {
            int[] indexArray = this.indices;
            if (indexArray[index] != -1) {
                index = indexArray.length;
            }
        } else {
            index = nextIndex;
        }
        int[] indexArray = this.indices;
        // Reuse a free slot if there is one, otherwise grow the arrays.
        if (index >= indexArray.length && this.currentSize < indexArray.length) {
            int slot = 0;
            while (true) {
                int[] searchArray = this.indices;
                if (slot >= searchArray.length) {
                    break;
                }
                if (searchArray[slot] == -1) {
                    index = slot;
                    break;
                }
                slot++;
            }
        }
        int[] sizedArray = this.indices;
        if (index >= sizedArray.length) {
            index = sizedArray.length;
            int newSize = rowSize *= 2;
            this.filledOnce = false;
            last = index - 1;
            this.values = Arrays.copyOf(this.values, newSize);
            this.indices = Arrays.copyOf(this.indices, rowSize);
            this.nextIndices = Arrays.copyOf(this.nextIndices, rowSize);
        }
        this.indices[index] = variable.b;
        this.values[index] = value;
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[index] = links[previous];
            links[previous] = index;
        } else {
            this.nextIndices[index] = this.head;
            this.head = index;
        }
        variable.k++;
        variable.a(arrayRow);
        this.currentSize++;
        if (!this.filledOnce) {
            last++;
        }
        // Only last is checked against capacity here; the entry count is not.
        int lastIndex = last;
        int[] finalArray = this.indices;
        if (lastIndex >= finalArray.length) {
            this.filledOnce = true;
            last = finalArray.length - 1;
        }
    }

    /**
     * Divides each coefficient by divisor in place.
     */
    @Override
    public final void k(float divisor) {
        switch (variant) {
            case 0: {
                int current = this.head;
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    this.values[current] /= divisor;
                }
                return;
            }
            default: {
                int current = this.head;
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    this.values[current] /= divisor;
                }
                return;
            }
        }
    }

    /**
     * Variant 0 counterpart of j, using id, usageCount, addToRow and removeFromRow on Variable and
     * the Row cast of row; it applies the same 0.001 skip band and snapping.
     */
    public void add(Variable variable, float value, boolean removeFromRow) {
        if (value > -0.001F && value < 0.001F) {
            return;
        }
        int current = this.head;
        Row arrayRow = (Row) this.row;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.indices[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(arrayRow);
            this.currentSize++;
            if (!this.filledOnce) {
                int newLast = ++last;
                int[] indexArray = this.indices;
                if (newLast >= indexArray.length) {
                    this.filledOnce = true;
                    last = indexArray.length - 1;
                }
            }
            return;
        }
        int i = 0;
        int previous = -1;
        for (; current != -1 && i < this.currentSize; current = this.nextIndices[current], i++) {
            int currentId = this.indices[current];
            int id = variable.id;
            if (currentId == id) {
                float[] valueArray = this.values;
                float sum = valueArray[current] + value;
                // Sums within 0.001 of zero become exactly 0, so the check below unlinks the
                // entry.
                if (sum > -0.001F && sum < 0.001F) {
                    sum = 0.0F;
                }
                valueArray[current] = sum;
                if (sum == 0.0F) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        int[] links = this.nextIndices;
                        links[previous] = links[current];
                    }
                    if (removeFromRow) {
                        variable.removeFromRow(arrayRow);
                    }
                    if (this.filledOnce) {
                        last = current;
                    }
                    variable.usageCount--;
                    this.currentSize--;
                }
                return;
            }
            if (currentId < id) {
                previous = current;
            }
        }
        int index = last;
        int nextIndex = index + 1;
        if (this.filledOnce) {
            int[] indexArray = this.indices;
            if (indexArray[index] != -1) {
                index = indexArray.length;
            }
        } else {
            index = nextIndex;
        }
        int[] indexArray = this.indices;
        // Reuse a free slot if there is one, otherwise grow the arrays.
        if (index >= indexArray.length && this.currentSize < indexArray.length) {
            int slot = 0;
            while (true) {
                int[] searchArray = this.indices;
                if (slot >= searchArray.length) {
                    break;
                }
                if (searchArray[slot] == -1) {
                    index = slot;
                    break;
                }
                slot++;
            }
        }
        int[] sizedArray = this.indices;
        if (index >= sizedArray.length) {
            index = sizedArray.length;
            int newSize = rowSize *= 2;
            this.filledOnce = false;
            last = index - 1;
            this.values = Arrays.copyOf(this.values, newSize);
            this.indices = Arrays.copyOf(this.indices, rowSize);
            this.nextIndices = Arrays.copyOf(this.nextIndices, rowSize);
        }
        this.indices[index] = variable.id;
        this.values[index] = value;
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[index] = links[previous];
            links[previous] = index;
        } else {
            this.nextIndices[index] = this.head;
            this.head = index;
        }
        variable.usageCount++;
        variable.addToRow(arrayRow);
        this.currentSize++;
        if (!this.filledOnce) {
            last++;
        }
        int lastIndex = last;
        int[] finalArray = this.indices;
        if (lastIndex >= finalArray.length) {
            this.filledOnce = true;
            last = finalArray.length - 1;
        }
    }

    /**
     * Variant 0 counterpart of h: the variable's coefficient, or 0 when it is absent.
     */
    public float get(Variable variable) {
        int current = this.head;
        int i = 0;
        for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
            if (indices[current] == variable.id) {
                return values[current];
            }
        }
        return 0.0F;
    }

    /**
     * Variant 0 counterpart of c, reading the variable from the v0_2 cache's d array.
     */
    public Variable getVariable(int index) {
        int current = this.head;
        int i = 0;
        for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
            if (i == index) {
                return ((Variable[]) ((v0_2) cache).d)[indices[current]];
            }
        }
        return null;
    }

    /**
     * Variant 0 counterpart of g: 0 removes the entry through remove, an existing entry is
     * overwritten, and otherwise a slot is picked and linked in id order.
     */
    public void put(Variable variable, float value) {
        if (value == 0.0F) {
            remove(variable, true);
            return;
        }
        int current = this.head;
        Row arrayRow = (Row) this.row;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.indices[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(arrayRow);
            this.currentSize++;
            if (!this.filledOnce) {
                int newLast = ++last;
                int[] indexArray = this.indices;
                if (newLast >= indexArray.length) {
                    this.filledOnce = true;
                    last = indexArray.length - 1;
                }
            }
            return;
        }
        int i = 0;
        int previous = -1;
        for (; current != -1 && i < this.currentSize; current = this.nextIndices[current], i++) {
            int currentId = this.indices[current];
            int id = variable.id;
            if (currentId == id) {
                this.values[current] = value;
                return;
            }
            if (currentId < id) {
                previous = current;
            }
        }
        int index = last;
        int nextIndex = index + 1;
        if (this.filledOnce) {
            int[] indexArray = this.indices;
            if (indexArray[index] != -1) {
                index = indexArray.length;
            }
        } else {
            index = nextIndex;
        }
        int[] indexArray = this.indices;
        // Reuse a free slot if there is one, otherwise grow the arrays.
        if (index >= indexArray.length && this.currentSize < indexArray.length) {
            int slot = 0;
            while (true) {
                int[] searchArray = this.indices;
                if (slot >= searchArray.length) {
                    break;
                }
                if (searchArray[slot] == -1) {
                    index = slot;
                    break;
                }
                slot++;
            }
        }
        int[] sizedArray = this.indices;
        if (index >= sizedArray.length) {
            index = sizedArray.length;
            int newSize = rowSize *= 2;
            this.filledOnce = false;
            last = index - 1;
            this.values = Arrays.copyOf(this.values, newSize);
            this.indices = Arrays.copyOf(this.indices, rowSize);
            this.nextIndices = Arrays.copyOf(this.nextIndices, rowSize);
        }
        this.indices[index] = variable.id;
        this.values[index] = value;
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[index] = links[previous];
            links[previous] = index;
        } else {
            this.nextIndices[index] = this.head;
            this.head = index;
        }
        variable.usageCount++;
        variable.addToRow(arrayRow);
        int size = ++this.currentSize;
        if (!this.filledOnce) {
            last++;
        }
        int[] finalArray = this.indices;
        // At capacity, filledOnce is set, so the next insert reuses freed slots or grows the
        // arrays.
        if (size >= finalArray.length) {
            this.filledOnce = true;
        }
        if (last >= finalArray.length) {
            this.filledOnce = true;
            last = finalArray.length - 1;
        }
    }

    /**
     * Variant 0 counterpart of a: it unlinks the entry, optionally detaches the row, marks the
     * slot -1 and returns the old coefficient, or 0 when the entry is absent.
     */
    public float remove(Variable variable, boolean removeFromRow) {
        int current = this.head;
        if (current == -1) {
            return 0.0F;
        }
        int i = 0;
        int previous = -1;
        int next;
        for (; current != -1 && i < currentSize; current = next) {
            if (indices[current] == variable.id) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    int[] links = this.nextIndices;
                    links[previous] = links[current];
                }
                if (removeFromRow) {
                    variable.removeFromRow((Row) row);
                }
                variable.usageCount--;
                currentSize--;
                // Marking the slot -1 lets the free-slot check and scan in put and add find it
                // again.
                indices[current] = -1;
                if (this.filledOnce) {
                    last = current;
                }
                return values[current];
            }
            next = this.nextIndices[current];
            i++;
            previous = current;
        }
        return 0.0F;
    }

    /**
     * Walks the list in order, adding for each entry the separator, the coefficient and the
     * variable from the cache; an empty row yields an empty string.
     */
    @Override
    public final String toString() {
        switch (variant) {
            case 0: {
                int current = this.head;
                String s = "";
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    s = m2.a_2.m(m2.a_2.m(r_2.o(s, " -> ")).append(values[current]).append(" : ").toString())
                            .append(((Variable[]) ((v0_2) cache).d)[indices[current]]).toString();
                }
                return s;
            }
            default: {
                int current = this.head;
                String s = "";
                int i = 0;
                for (; current != -1 && i < currentSize; current = nextIndices[current], i++) {
                    s = m2.a_2.m(m2.a_2.m(r_2.o(s, " -> ")).append(values[current]).append(" : ").toString())
                            .append(((h_2[]) ((n_2) cache).d)[indices[current]]).toString();
                }
                return s;
            }
        }
    }

    /**
     * Creates an empty variant 1 row with eight slots, for use through the i1.a_2 overrides.
     */
    public SparseLinearRow(i1.b_2 row, n_2 cache) {
        variant = 1;
        currentSize = 0;
        rowSize = 8;
        indices = new int[8];
        nextIndices = new int[8];
        values = new float[8];
        head = -1;
        last = -1;
        filledOnce = false;
        this.row = row;
        this.cache = cache;
    }
}
