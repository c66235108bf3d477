package com.renleria.vgtime.bean.games;

/**
 * One row of a game's operation instructions (the "content" array of the post detail): the
 * button or key, and what it does in the game.
 */
public class OperationStrategyItemBean {
	private String button;
	private String operation;

	public String getButton() {
		return button;
	}

	public void setButton(String button) {
		this.button = button;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
