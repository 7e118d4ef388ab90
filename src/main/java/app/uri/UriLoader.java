/*
 * Turns a Uri model into a UrlModel built from its string form and hands it to a delegate loader,
 * passing width, height and options on unchanged. The Factory gets that delegate from the registry
 * for UrlModel to InputStream.
 */
package app.uri;

import android.net.Uri;

import app.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link android.net.Uri uris} with an http or https scheme by handing them on as {@link UrlModel}s.
 */
public class UriLoader implements ModelLoader
{
    private final ModelLoader         delegate;

    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            "http",
            "https")));

    public
    UriLoader(ModelLoader delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public boolean
    handles(Object model)
    {
        // Because of the cast, a non-Uri model throws ClassCastException instead of returning
        // false.
        return isSupported((Uri)model);
    }

    @Override
    public ModelLoader.LoadData
    buildLoadData(Object model, int width, int height, Options options)
    {
        return buildUriLoadData((Uri)model, width, height, options);
    }

    public ModelLoader.LoadData
    buildUriLoadData(Uri uri, int width, int height, Options options)
    {
        UrlModel urlModel = new UrlModel(uri.toString());
        return delegate.buildLoadData(urlModel, width, height, options);
    }

    public boolean
    isSupported(Uri uri)
    {
        // The lookup is case-sensitive, and a relative Uri with no scheme is not supported.
        return SCHEMES.contains(uri.getScheme());
    }

    public static class
    Factory implements ModelLoaderFactory
    {
        @Override
        public ModelLoader
        build(Registry registry)
        {
            return new UriLoader(registry.build(UrlModel.class, InputStream.class));
        }
    }
}
