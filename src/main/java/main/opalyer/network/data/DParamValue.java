/*
 * Keeps a whole name=value pair together with its name, which is the text before the first '=', so
 * "b=2" gives "b".
 */
package main.opalyer.network.data;

/**
 * 一个 name=value 参数
 */
public class DParamValue {

    public String param;
    private String values;

    public DParamValue(String values) {
        this.values = values;
        this.param = values.split("=")[0];
    }

    public String getValues() {
        return values;
    }
}
