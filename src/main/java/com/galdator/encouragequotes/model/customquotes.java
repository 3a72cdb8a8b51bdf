/*
 * Carries one user-written quote: its id, text, author and time, each a String. Because it is
 * Serializable, it can be put into an intent as an extra and read back on the receiving screen.
 */
package com.galdator.encouragequotes.model;

import java.io.Serializable;

/**
 * A quote the user wrote (table customquotes). It travels between screens as an intent extra.
 */
public class customquotes implements Serializable {
    /**
     * The id serves as the table's TEXT key, so it must be set before the quote is stored.
     */
    private String id;
    private String my_quotes;
    private String my_quotes_author;
    /**
     * The time is kept as free text; its format is whatever the code that sets it writes.
     */
    private String my_quotes_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMy_quotes() {
        return my_quotes;
    }

    public void setMy_quotes(String my_quotes) {
        this.my_quotes = my_quotes;
    }

    public String getMy_quotes_author() {
        return my_quotes_author;
    }

    public void setMy_quotes_author(String my_quotes_author) {
        this.my_quotes_author = my_quotes_author;
    }

    public String getMy_quotes_time() {
        return my_quotes_time;
    }

    public void setMy_quotes_time(String my_quotes_time) {
        this.my_quotes_time = my_quotes_time;
    }
}
