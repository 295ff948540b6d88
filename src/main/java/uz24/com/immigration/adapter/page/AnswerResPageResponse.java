/*
 * Gives BasicPageResponse a concrete type for paged AnswerRes results.
 */
package uz24.com.immigration.adapter.page;

import sdk.page.BasicPageResponse;

import uz24.com.immigration.api.response.model.AnswerRes;

public class AnswerResPageResponse extends BasicPageResponse<AnswerRes> {

}
