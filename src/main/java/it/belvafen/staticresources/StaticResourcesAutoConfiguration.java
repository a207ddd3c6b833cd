package it.belvafen.staticresources;

import java.util.Locale;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafAutoConfiguration;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;
import org.thymeleaf.templateresolver.ClassLoaderTemplateResolver;
import org.thymeleaf.templateresolver.ITemplateResolver;

@Configuration
@AutoConfigureAfter(ThymeleafAutoConfiguration.class)
class StaticResourcesAutoConfiguration {
    /**
     * DispatcherServlet looks this bean up by the name localeResolver.
     */
    @Bean
    LocaleResolver localeResolver() {
        SessionLocaleResolver sessionLocaleResolver = new SessionLocaleResolver();
        // Italian applies until the session stores a locale.
        sessionLocaleResolver.setDefaultLocale(Locale.ITALIAN);
        return sessionLocaleResolver;
    }

    @Bean
    ITemplateResolver metaInfTemplateResolver(ThymeleafProperties thymeleafProperties) {
        ClassLoaderTemplateResolver resolver = new ClassLoaderTemplateResolver();
        // Class loader resource names take no leading slash, so template "x" resolves to
        // META-INF/templates/x.html.
        resolver.setPrefix("META-INF/templates/");
        resolver.setSuffix(".html");
        // Uses the same encoding as Spring Boot's template resolver.
        resolver.setCharacterEncoding(thymeleafProperties.getEncoding().name());
        return resolver;
    }
}
