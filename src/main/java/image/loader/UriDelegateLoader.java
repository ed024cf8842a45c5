package image.loader;

import android.net.Uri;

import java.io.File;

import app.options.EncodeOptions;

/** Turns a String or File model into a Uri and asks the Uri loader. */
public final class UriDelegateLoader implements ModelLoader {
    public final ModelLoader uriLoader;
    public final int type;

    public UriDelegateLoader(ModelLoader uriLoader, int type) {
        this.uriLoader = uriLoader;
        this.type = type;
    }

    private static Uri toUri(Object model) {
        if (model instanceof Uri) {
            return (Uri) model;
        }
        if (model instanceof File) {
            return Uri.fromFile((File) model);
        }
        String s = model.toString();
        // A plain path has no scheme: it is a file
        return s.startsWith("/") ? Uri.fromFile(new File(s)) : Uri.parse(s);
    }

    @Override
    public boolean handles(Object model) {
        return uriLoader.handles(toUri(model));
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, EncodeOptions options) {
        return uriLoader.buildLoadData(toUri(model), width, height, options);
    }
}
