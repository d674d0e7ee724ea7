// Stand-in for com.melnykov:floatingactionbutton (served only for the old support library): hides on scroll down.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Toggles GONE at once, while the library slides the button away with an
                // animation.
                if (dy > 0) setVisibility(GONE);
                else if (dy < 0) setVisibility(VISIBLE);
            }
        });
    }
}
