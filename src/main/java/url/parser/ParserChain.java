/*
 * Chain of MiniUrlParser instances tried in list order by both parse and parsePath. The first
 * non-null result wins; when every parser returns null, or the list is empty, the input is
 * returned unchanged.
 */
package url.parser;

import com.torveria.duapp.modules.rn.MiniApi;
import com.torveria.duapp.modules.rn.SellerRnConfig;

import java.util.List;

import app.mini.MiniUrlParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 解析拦截链，使用责任链组织解析器
 */
public final class ParserChain implements MiniUrlParser {

    @NotNull
    public final List<MiniUrlParser> parsers;

    public ParserChain(@NotNull List<? extends MiniUrlParser> parsers) {
        // The list is kept as given, not copied, so later changes to it change the chain.
        this.parsers = (List<MiniUrlParser>) parsers;
    }


    @Nullable
    @Override
    public String parse(@Nullable String parseUrl) {
        // the flag is read but not used further
        SellerRnConfig config = MiniApi.config;
        // parse dereferences MiniApi.config, so that config must be set before parse is called.
        boolean preloadEnabled = config.preload;
        String lastResult = null;
        for (MiniUrlParser parser : parsers) {
            lastResult = parser.parse(parseUrl);
            if (lastResult != null) {
                return lastResult;
            }
        }
        return parseUrl;
    }

    @Nullable
    @Override
    public String parsePath(@Nullable String path) {
        String lastResult = null;
        for (MiniUrlParser parser : parsers) {
            lastResult = parser.parsePath(path);
            if (lastResult != null) {
                return lastResult;
            }
        }
        return path;
    }
}
