/*
 * Stand-in for the colour picker library petrov.kristiyan.colorpicker, which no registry reachable
 * here serves. Written from this app's calls alone: a dialog of the given colours as swatches in
 * the given number of columns, the default colour marked by a ring. A tap on a swatch reports its
 * position and colour and closes the dialog; Cancel, or back, reports onCancel().
 */
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog of swatches from the values set through the chained setters each time show() is
 * called, and reports taps and cancels to the listener.
 */
public class ColorPicker {

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Activity activity;
    private List<String> colors = new ArrayList<>();
    private int defaultColor;
    private int columns = 5;
    private String title;
    private boolean roundColorButton;
    private OnChooseColorListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public ColorPicker setDefaultColorButton(int color) {
        defaultColor = color;
        return this;
    }

    public ColorPicker setColors(List<String> colors) {
        this.colors = colors;
        return this;
    }

    public ColorPicker setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPicker setRoundColorButton(boolean roundColorButton) {
        this.roundColorButton = roundColorButton;
        return this;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        int padding = Math.round(12 * density);
        grid.setPadding(padding, padding, padding, padding);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(grid)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        listener.onCancel();
                    }
                })
                .create();
        for (int i = 0; i < colors.size(); i++) {
            final int position = i;
            final int color = Color.parseColor(colors.get(i));
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(roundColorButton ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            if (color == defaultColor) {
                // A ring that stands out from the swatch: black on light colours, grey on dark.
                boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
                swatch.setStroke(Math.round(4 * density), light ? Color.BLACK : Color.GRAY);
            }
            View button = new View(activity);
            button.setBackground(swatch);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap here closes the dialog and reports the colour at once. The library's
                    // OnChooseColorListener is told of a choice only when its OK button is
                    // pressed, and this stub has no OK button.
                    dialog.dismiss();
                    listener.onChooseColor(position, color);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = params.height = Math.round(40 * density);
            int margin = Math.round(6 * density);
            params.setMargins(margin, margin, margin, margin);
            grid.addView(button, params);
        }
        dialog.show();
    }
}
