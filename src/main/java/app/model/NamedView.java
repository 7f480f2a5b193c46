/*
 * Pairs a name with a View and a ready flag that the constructor sets true.
 */
package app.model;

import android.view.View;

public class NamedView {
    public String name;

    public View view;

    public boolean ready;

    public NamedView(String name, View view) {
        this.name = name;
        this.view = view;
        this.ready = true;
    }

}
