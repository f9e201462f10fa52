/*
 * Models a struct as an array of child fields that must stay sorted by ascending tag. Lookup and
 * insert both binary-search the array, using a ZeroField that carries only the wanted tag as the
 * search key.
 */
package com.duowan.taf.jce.dynamic;

import java.util.Arrays;
import java.util.Comparator;

public class StructField extends JceField {
    private JceField[] fields;
    // Orders fields by tag so they can be binary-searched
    private static final Comparator<JceField> comparator = new Comparator<JceField>() {

        @Override
        public int compare(JceField o1, JceField o2) {
            return compareFields(o1, o2);
        }

        public int compareFields(JceField left, JceField right) {
            return left.getTag() - right.getTag();
        }
    };
    /**
     * Stores the array as given without sorting it, so the caller must pass it already ordered by
     * tag.
     */
    StructField(JceField[] fields, int tag) {
        super(tag);
        this.fields = fields;

    }

    public JceField[] getFields() {
        return fields;
    }

    // Replaces the field with the given tag (returns true) or inserts it in tag order (returns false)
    public boolean putField(int tag, JceField field)  {
        int index = Arrays.binarySearch(fields, JceField.getZeroField(tag), comparator);
        if (index < 0) {
            // Turns binarySearch's negative result into the insertion point. With tags 1, 3, 5 and
            // a new tag 4, the search returns -3, so k is 2 and the new array holds 1, 3, 4, 5.
            int k = -index - 1;
            JceField[] newFields = new JceField[fields.length + 1];
            for (int i = 0; i < k; ++i) {
                newFields[i] = fields[i];
            }
            newFields[k] = field;
            for (int i = k; i < fields.length; ++i) {
                newFields[i + 1] = fields[i];
            }
            fields = newFields;
            return false;
        }
        else {
            fields[index] = field;
            return true;
        }
    }

    public JceField getField(int tag) {
        JceField target = JceField.getZeroField(tag);
        int index = Arrays.binarySearch(fields, target, comparator);
        // Returns null when no field has the tag. A tag outside 0 to 254 throws from getZeroField
        // before any search happens.
        return index < 0 ? null : fields[index];
    }
}
