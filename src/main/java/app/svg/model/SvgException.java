package app.svg.model;

public class SvgException extends Exception {
}
