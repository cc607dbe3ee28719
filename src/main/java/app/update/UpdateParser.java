package app.update;

import com.torveria.duapp.libs.update.model.Update;

/**
 * 用于解析升级信息
 */
public abstract class UpdateParser {
    /**
     * @param response 升级信息的请求结果响应
     * @return 升级信息对象 {@link Update}
     */
    public abstract Update parse(String response) throws Exception;

}
