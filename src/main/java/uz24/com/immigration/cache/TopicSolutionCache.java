/*
 * Holds a list of TopicSolution under one reference: the constructor and setter store the given
 * list itself, and the getter returns that same list.
 */
package uz24.com.immigration.cache;

import java.util.List;

import uz24.com.immigration.api.response.model.TopicSolution;

/**
 * 存储解决的问题数据的缓存
 */
public class TopicSolutionCache {
	List<TopicSolution> solutions;

	public TopicSolutionCache(List<TopicSolution> solutions) {
		this.solutions = solutions;
	}

	public List<TopicSolution> getSolutions() {
		return solutions;
	}

	public void setSolutions(List<TopicSolution> solutions) {
		this.solutions = solutions;
	}

}
