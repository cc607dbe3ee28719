package com.alibaba.fastjson.parser;

/**
 * The app's global fastjson parser config (DisplayToastInitTask sets it as ParserConfig.global at
 * start). The tree holds no settings of its own for it, so it parses with fastjson's defaults.
 */
public class DParseConfig extends ParserConfig {
    public DParseConfig() {
        super();
    }
}
