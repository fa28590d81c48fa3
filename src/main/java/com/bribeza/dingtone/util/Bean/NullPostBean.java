/*
 * Placeholder body with no fields. The explicit no-argument constructor is its only member.
 */
package com.bribeza.dingtone.util.Bean;

/*
空输入参数
*/
public class NullPostBean {
    public NullPostBean() {}
}
