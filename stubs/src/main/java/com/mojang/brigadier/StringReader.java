// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public String getRemaining() { return string.substring(cursor); }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || read() != c) {
            throw new CommandSyntaxException(() -> "Expected '" + c + "'");
        }
    }

    public String readWhile(String pattern) {
        int start = cursor;
        while (canRead() && String.valueOf(peek()).matches(pattern)) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public String readUnquotedString() { return readWhile("[\\w.+-]"); }

    /**
     * A bad number throws NumberFormatException, not Brigadier's CommandSyntaxException.
     */
    public int readInt() { return Integer.parseInt(readWhile("[\\d-]")); }

    /**
     * Only double quotes open a string here; Brigadier also accepts single quotes.
     */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"') {
            return readUnquotedString();
        }
        read();
        StringBuilder text = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == '"') {
                return text.toString();
            }
            text.append(c == '\\' && canRead() ? read() : c);
        }
        throw new CommandSyntaxException(() -> "Unclosed quoted string");
    }
}
