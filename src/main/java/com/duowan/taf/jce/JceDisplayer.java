/*
 * Builds a readable dump of a struct by appending to a shared StringBuilder; each instance only
 * fixes the indentation level. A struct's display method creates one at its level and calls
 * display per member, containers and nested structs create new displayers one or two levels deeper
 * and recurse, and a nested struct's own display method writes its members. Every display call
 * returns this, so calls can be chained.
 */
package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Prints a struct's fields into a StringBuilder, one "name: value" a line, indented by tabs to the
 * nesting level. Lists, maps and nested structs print their size or a brace and then their
 * members one level deeper.
 */
public class JceDisplayer {

    /**
     * Shared with nested displayers, so all output lands in one builder in call order.
     */
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    /**
     * Writes the indent and, unless the name is null, the label; list elements and map keys and
     * values pass null so only their value is printed.
     */
    private void ps(String fieldName) {
        for (int i = 0; i < level; ++i) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    public JceDisplayer display(boolean b, String fieldName) {
        ps(fieldName);
        // Booleans print as T or F, not true or false.
        sb.append(b ? 'T' : 'F').append('\n');
        return this;
    }

    public JceDisplayer display(byte n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(int n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(long n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(float n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(double n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(String s, String fieldName) {
        ps(fieldName);
        sb.append(s == null ? "null" : s).append('\n');
        return this;
    }

    /**
     * The bytes as hex digits.
     */
    public JceDisplayer display(byte[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        for (byte b : v) {
            // Both nibbles are masked after the shift, so every byte prints as two digits: -1
            // gives ff, 10 gives 0a.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        sb.append('\n');
        return this;
    }

    public JceDisplayer display(Collection<?> v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        // Example at level 0, named v, holding "a" and "b": "v: 2, [", then a tab and a, a tab and
        // b on their own lines, then "]".
        sb.append(v.size()).append(", [\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (Object o : v) {
            inner.display(o, null);
        }
        bracket(']');
        return this;
    }

    public JceDisplayer display(Map<?, ?> m, String fieldName) {
        ps(fieldName);
        if (m == null) {
            sb.append("null\n");
            return this;
        }
        sb.append(m.size()).append(", {\n");
        JceDisplayer entry = new JceDisplayer(sb, level + 1);
        // Entry brackets sit one level in, key and value two levels in, and each entry is wrapped
        // in ( and ).
        JceDisplayer inner = new JceDisplayer(sb, level + 2);
        for (Map.Entry<?, ?> e : m.entrySet()) {
            entry.bracket('(');
            inner.display(e.getKey(), null);
            inner.display(e.getValue(), null);
            entry.bracket(')');
        }
        bracket('}');
        return this;
    }

    public JceDisplayer display(JceStruct v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        sb.append("{\n");
        // The nested struct writes its own members at level + 1; the closing brace comes back to
        // this level.
        v.display(sb, level + 1);
        bracket('}');
        return this;
    }

    private void bracket(char c) {
        ps(null);
        sb.append(c).append('\n');
    }

    /**
     * Prints any value by its runtime type.
     */
    public JceDisplayer display(Object o, String fieldName) {
        // Boolean is tested first so a boxed Boolean prints T or F like the primitive.
        if (o instanceof Boolean) {
            return display((boolean) (Boolean) o, fieldName);
        } else if (o instanceof String) {
            return display((String) o, fieldName);
        } else if (o instanceof byte[]) {
            return display((byte[]) o, fieldName);
        } else if (o instanceof Collection) {
            return display((Collection<?>) o, fieldName);
        } else if (o instanceof Map) {
            return display((Map<?, ?>) o, fieldName);
        } else if (o instanceof JceStruct) {
            return display((JceStruct) o, fieldName);
        }
        // Boxed numbers and anything else print through toString; a null o matches no instanceof
        // and StringBuilder prints it as null.
        ps(fieldName);
        sb.append(o).append('\n');
        return this;
    }
}
