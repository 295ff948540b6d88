/*
 * Gives BasicPageResponse a concrete type for paged Answer results.
 */
package uz24.com.immigration.adapter.page;

import sdk.page.BasicPageResponse;

import uz24.com.immigration.api.response.model.Answer;

public class AnswerPageResponse extends BasicPageResponse<Answer> {

}
